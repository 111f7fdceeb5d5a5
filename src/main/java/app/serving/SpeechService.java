package app.serving;

import app.session.OrderStateProvider;

import java.util.List;

/**
 * Session and parameter operations for the speech service; implementations are supplied elsewhere.
 */
public interface SpeechService {

	/**
	 * Retrieves the list of sessions
	 *
	 * @param scene scene
	 * @return sessions
	 */
	List<? extends OrderStateProvider> listSessions(String scene);

	/**
	 * Determines whether the given session is an order state provider
	 *
	 * @param orderState session id
	 * @return true if it is
	 */
	boolean hasSession(String orderState);

	/**
	 * Finds a pending (current) order state provider
	 *
	 * @return the pending order state provider
	 */
	OrderStateProvider getCurrentSession();

	/**
	 * Retrieves the current status
	 *
	 * @return the status string
	 */
	String getStatus();

	/**
	 * Opens a session from the given context text and returns its order state provider.
	 */
	OrderStateProvider openSession(String contextInfo);

	/**
	 * Attaches context text to the session with the given id.
	 */
	void setSessionAttr(String id,String contextInfo);

	/**
	 * 取消会话
	 * 
	 * @param reason
	 *            取消的理由
	 */
	void cancelSession(String reason);
	
	/**
	 * 获取默认会话
	 */
	OrderStateProvider getDefaultSession();

	/**
	 * 获取协议版本号
	 * 
	 * @return protocol version
	 */
	String getVersion();

	/**
	 * 获取SDK运行时设备唯一标识ID
	 * @return device id
	 */
	String getDeviceId();

	/**
	 * 获取fallback 会话
	 */
	OrderStateProvider getFallbackSession();

	/**
	 * 加密参数信息
	 * @param data 原始参数
	 * @return 加密后的数据
	 */
	String signParam(String data);

	/**
	 * 解密数据信息
	 * @param data 待解密的数据
	 * @return 解密后的原始数据
	 */
	String decodeParam(String data);
	
	/**
	 * Counterpart to decodeParam for preparing parameter data before it is sent.
	 */
	String encodeParam(String data);

	/**
	 * Returns the most recent error message recorded by the service.
	 */
	String getLastError();

}
