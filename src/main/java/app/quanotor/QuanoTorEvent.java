/*
 * Holds one map event as a plain mutable value: a state code, optional top and bottom text, start,
 * end and icon positions with their coordinate indices, scale, rotation, a flash mode and route,
 * link and event ids. Events are usually assembled with the nested builder, which gathers values
 * in its own fields and copies all of them into a new event in build(). Any field left unset keeps
 * the Java default, so state and flash mode read as 0.
 */
package app.quanotor;

import androidx.annotation.Nullable;

import com.didi.map.outer.model.LatLng;

public class QuanoTorEvent {
    /**
     * State codes run from 0 to 4. An event whose state was never set reads 0, which matches
     * STATE_NONE. Nothing in this class checks that state holds one of these values.
     */
    public static final int STATE_NONE = 0;
    public static final int STATE_ENTER= 1;
    public static final int STATE_PARKED = 2;
    public static final int STATE_LEAVE  = 3;
    public static final int STATE_ERROR  = 4;

    /**
     * Flash modes run from 0 to 3, so an unset flashState reads 0 and matches FLASH_OFF.
     */
    public static final int FLASH_OFF  = 0;
    public static final int FLASH_ON   = 1;
    public static final int FLASH_FAST = 2;
    public static final int FLASH_BLINK = 3;

    /**
     * Every field is public and writable. An event can therefore be changed after build(), and the
     * getters below only read the current value.
     */
    public int state;
    @Nullable
    public String topContent;
    @Nullable
    public String bottomContent;
    @Nullable
    public LatLng startPos;
    public int startCoorIdx;
    public float scale;
    @Nullable
    public LatLng endPos;
    public int endCoorIdx;
    public int iconCoorIdx;
    public float rotation;
    public LatLng iconPos;
    public int flashState;
    public long routeId;
    public int eventId;
    public long linkId;
    public boolean forceUpdate;
    /**
     * The getters return fields directly and add no logic. Nullable positions and text pass
     * through unchanged, so callers must handle null themselves.
     */
    public int getState() {
        return state;
    }

    @Nullable
    public String getTopContent() {
        return topContent;
    }

    @Nullable
    public String getBottomContent() {
        return bottomContent;
    }

    @Nullable
    public LatLng getStartPos() {
        return startPos;
    }

    public int getStartCoorIdx() {
        return startCoorIdx;
    }

    public float getScale() {
        return scale;
    }

    @Nullable
    public LatLng getEndPos() {
        return endPos;
    }

    public int getEndCoorIdx() {
        return endCoorIdx;
    }

    public float getRotation() {
        return rotation;
    }

    public LatLng getIconPos() {
        return iconPos;
    }

    public int getFlashState() {
        return flashState;
    }

    public long getRouteId() {
        return routeId;
    }

    public long getLinkId() {
        return linkId;
    }

    public int getEventId() {
        return eventId;
    }

    public boolean getForceUpdate() {
        return forceUpdate;
    }

    public int getIconCoorIdx(){
        return iconCoorIdx;
    }

    /**
     * Collects values in public fields that mirror the event's fields. Each setter returns this so
     * calls can be chained, for example new
     * QuanoTorEventBuilder().setState(STATE_ENTER).setFlashState(FLASH_ON).build().
     */
    public static class QuanoTorEventBuilder{
        public int state;
        @Nullable
        public String topContent;
        @Nullable
        public String bottomContent;
        @Nullable
        public LatLng startPos;
        public int startCoorIdx;
        public float scale;
        @Nullable
        public LatLng endPos;
        public int endCoorIdx;
        public int iconCoorIdx;
        public float rotation;
        public LatLng iconPos;
        public int flashState;
        public long routeId;
        public int eventId;
        public long linkId;
        public boolean forceUpdate;

        public QuanoTorEventBuilder setBottomContent(@Nullable String bottomContent) {
            this.bottomContent = bottomContent;
            return this;
        }

        public QuanoTorEventBuilder setStartPos(@Nullable LatLng startPos) {
            this.startPos = startPos;
            return this;
        }

        /**
         * Makes a new event on each call and assigns all sixteen fields from the builder. LatLng
         * fields copy only the reference, so the event and the builder share those objects. One
         * builder can produce several events, and later setter calls do not change events already
         * built.
         */
        public QuanoTorEvent build() {
            QuanoTorEvent quanoTorEvent = new QuanoTorEvent();
            quanoTorEvent.state = this.state;
            quanoTorEvent.topContent = this.topContent;
            quanoTorEvent.bottomContent = this.bottomContent;
            quanoTorEvent.startPos = this.startPos;
            quanoTorEvent.startCoorIdx = this.startCoorIdx;
            quanoTorEvent.scale = this.scale;
            quanoTorEvent.endPos = this.endPos;
            quanoTorEvent.endCoorIdx = this.endCoorIdx;
            quanoTorEvent.rotation = this.rotation;
            quanoTorEvent.iconPos = this.iconPos;
            quanoTorEvent.iconCoorIdx = this.iconCoorIdx;
            quanoTorEvent.flashState = this.flashState;
            quanoTorEvent.eventId = this.eventId;
            quanoTorEvent.routeId = this.routeId;
            quanoTorEvent.linkId = this.linkId;
            quanoTorEvent.forceUpdate = this.forceUpdate;
            return quanoTorEvent;
        }

        public QuanoTorEventBuilder setState(int state) {
            this.state = state;
            return this;
        }

        public QuanoTorEventBuilder setIconCoorIdx(int iconCoorIdx){
            this.iconCoorIdx = iconCoorIdx;
            return this;
        }

        public QuanoTorEventBuilder setTopContent(@Nullable String topContent) {
            this.topContent = topContent;
            return this;
        }

        public QuanoTorEventBuilder setStartCoorIdx(int startCoorIdx) {
            this.startCoorIdx = startCoorIdx;
            return this;
        }

        public QuanoTorEventBuilder setScale(float scale) {
            this.scale = scale;
            return this;
        }

        public QuanoTorEventBuilder setEndPos(@Nullable LatLng endPos) {
            this.endPos = endPos;
            return this;
        }

        public QuanoTorEventBuilder setEndCoorIdx(int endCoorIdx) {
            this.endCoorIdx = endCoorIdx;
            return this;
        }

        public QuanoTorEventBuilder setRotation(float rotation) {
            this.rotation = rotation;
            return this;
        }

        /**
         * The icon position is not marked nullable, but this setter stores whatever reference it
         * receives, null included.
         */
        public QuanoTorEventBuilder setIconPos(LatLng iconPos) {
            this.iconPos = iconPos;
            return this;
        }

        public QuanoTorEventBuilder setFlashState(int flashState) {
            this.flashState = flashState;
            return this;
        }

        public QuanoTorEventBuilder setRouteId(long routeId) {
            this.routeId = routeId;
            return this;
        }

        public QuanoTorEventBuilder setEventId(int eventId) {
            this.eventId = eventId;
            return this;
        }

        public QuanoTorEventBuilder setLinkId(long linkId) {
            this.linkId = linkId;
            return this;
        }

        /**
         * forceUpdate defaults to false when this setter is never called.
         */
        public QuanoTorEventBuilder setForceUpdate(boolean forceUpdate) {
            this.forceUpdate = forceUpdate;
            return this;
        }
    }

    /**
     * Prints every field except scale and rotation. Null text shows as null inside the quotes, for
     * example topContent='null'.
     */
    @Override
    public String toString(){
        return "QuanoTorEvent{" +
                "state=" + state +
                ", flashState=" + flashState +
                ", topContent=\'" + topContent + '\'' +
                ", bottomContent=\'" + bottomContent + '\'' +
                ", startPos=" + startPos +
                ", startCoorIdx=" + startCoorIdx +
                ", endPos=" + endPos +
                ", endCoorIdx=" + endCoorIdx +
                ", iconCoorIdx=" + iconCoorIdx +
                ", iconPos=" + iconPos +
                ", eventId=" + eventId +
                ", routeId=" + routeId +
                ", linkId=" + linkId +
                ", forceUpdate=" + forceUpdate +
                '}';
    }
}
