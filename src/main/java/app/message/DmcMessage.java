/*
 * Holds one pushed message, either copying its envelope fields from a protobuf UnifyReq or filling
 * defaults when only a JSONObject body is given. Both constructors parse the body with Gson into
 * the Type returned by TypeResolver.ndeenihhtntueenrredekokxwadtf for the listener. Gson reports a
 * body that does not fit that type as a JsonParseException, which both constructors let through.
 */
package app.message;

import com.didi.sdk.foundation.protobuf.UnifyReq;
import com.didichuxing.foundation.util.TypeResolver;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import app.push.api.MessageListener;

import org.json.JSONObject;

public final class DmcMessage<T> {
  public                     static final String                      LOG_PREFIX = "DmcMsg -> ";

  /**
   * DMC 消息id
   */
  public Integer id;
  /**
   * 消息id
   */
  public String msgId;
  /**
   * 消息类型
   */
  public String msgType;
  /**
   * 业务方id
   */
  public Integer businessId;
  /**
   * 过期时间
   */
  public Integer expireTime;
  public String level;
  /**
   * 消息媒介
   */
  public String media;

  /**
   * 具体消息体
   */
  public T msgBody;

  /**
   * An annotation type used only as a holder of int constants. Members declared in an annotation
   * are implicitly public static final.
   */
  public @interface ErrorCodes {
    int CODE_90000 = 90000;
    int CODE_90001 = 90001;
    int CODE_990005 = 990005;
    int CODE_10011 = 10011;
    int CODE_15000 = 15000;
    int CODE_16000 = 16000;

    int CODE_991002 = 991002;
    int CODE_991001 = 991001;
    int CODE_991003 = 991003;
    int CODE_991004 = 991004;
    int CODE_991005 = 991005;
    int CODE_991006 = 991006;
    int CODE_991008 = 991008;

    int CODE_10061 = 10061;
    int CODE_10034 = 10034;

  }

  /**
   * Envelope fields are copied unchanged. Gson returns null for a null msg_body, leaving msgBody
   * null.
   */
  public DmcMessage(UnifyReq unifyReq, MessageListener<T> listener) throws JsonParseException {
    id = unifyReq.id;
    msgId = unifyReq.msg_id;
    msgType = unifyReq.msg_type;
    businessId = unifyReq.business_id;
    expireTime = unifyReq.expire_time;
    level = unifyReq.level;
    media = unifyReq.media;
    msgBody = new Gson().fromJson(
            unifyReq.msg_body,
            TypeResolver.ndeenihhtntueenrredekokxwadtf(listener)
    );
  }


  /**
   * Only a body is available here, so id, businessId and expireTime take the UnifyReq defaults and
   * the string fields become empty rather than null. The whole JSONObject, serialised with
   * toString, is parsed as msgBody.
   */
  public DmcMessage(JSONObject jSONObject, MessageListener<T> listener) throws JsonParseException {

    id = UnifyReq.DEFAULT_ID;
    msgId = "";
    msgType = "";
    businessId = UnifyReq.DEFAULT_BUSINESS_ID;
    expireTime = UnifyReq.DEFAULT_EXPIRE_TIME;
    level = "";
    media = "";
    msgBody = new Gson().fromJson(
            jSONObject.toString(),
            TypeResolver.ndeenihhtntueenrredekokxwadtf(listener)
    );

  }

}
