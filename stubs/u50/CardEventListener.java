package u50;

/** Stand-in for the eID SDK's card events (a card found, its reading done). */
public interface CardEventListener {
    int CARD_FOUND = 1;
    int READ_DONE = 2;

    void onEvent(int event);
}
