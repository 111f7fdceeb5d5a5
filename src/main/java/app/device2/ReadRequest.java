package app.device2;

/** A raw command for a card reader: the bytes it sends to the card. */
public class ReadRequest {
    public final byte[] command;

    public ReadRequest(byte[] command) {
        this.command = command;
    }
}
