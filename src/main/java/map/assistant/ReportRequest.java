package map.assistant;

/** A report of the assistant's state to its server: the report type, the user and the driver. */
public class ReportRequest {
    public String type;
    public String userId;
    public String driverId;
}
