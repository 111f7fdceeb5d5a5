package flow;

import com.didi.safety.onesdk.business.model.GuideResponseResult;

import java.io.Serializable;

/** A guide page's request: the flow it belongs to and the card it guides to. */
public class GuideNavigator implements Serializable {
    public String flowName;
    public String bizType;
    public String sceneType;
    public String eventCode;
    public int cardType;
    public GuideResponseResult.Card card;
}
