package speech3;

/** A source of sensor data (such as the microphone) that a SensorDataListener is told about. */
public interface DataSource {
}
