package sdk;

/** The collection flow's state, {@link jalnovel.JalnoVel}, by the name that its resources read the SDK version from. */
public class SdkEnvironment extends jalnovel.JalnoVel {
}
