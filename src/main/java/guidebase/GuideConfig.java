package guidebase;

/**
 * The guide's settings: the answer that describes its card.
 */
public class GuideConfig {
    public final Response response;

    public GuideConfig(Response response) {
        this.response = response;
    }

    public static class Response {
        public final Card card;

        public Response(Card card) {
            this.card = card;
        }
    }

    public static class Card {
        public boolean algoModelSwitch;
        public String cardImgDesc;
        public String confirmUploadPageHintWriting;
    }
}
