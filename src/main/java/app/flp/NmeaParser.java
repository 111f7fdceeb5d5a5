/*
 * Keeps the most recent GGA sentences from an NMEA stream and, on request, reads the HDOP from the
 * newest one when its position matches the last known Location. parseSentence filters and stores
 * sentences, setLastLocation supplies the reference fix, and getHdop compares the two after
 * converting the sentence's coordinates with CoordinateConverter. The message list is
 * copy-on-write, so reads and appends can run on different threads.
 */
package app.flp;

import android.content.Context;
import android.location.Location;
import android.text.TextUtils;

import java.util.concurrent.CopyOnWriteArrayList;

import geo.CoordinateConverter;

public class NmeaParser {
	public static final int MAX_MESSAGES = 5;
	public CopyOnWriteArrayList<NmeaMessage> messageList = new CopyOnWriteArrayList<>();
	public Context context = null;
	public Location lastLocation;

	public NmeaParser(Context context){
		this.context = context;
	}

	public static class NmeaMessage {
		public long callbackTime;
		public long timestamp;
		public String message;

		public NmeaMessage(long callbackTime, long timestamp, String message) {
			this.callbackTime = callbackTime;
			this.timestamp = timestamp;
			this.message = message;
		}

		public long getTimestamp() {
			return timestamp;
		}

		public String getMessage() {
			return message;
		}

		@Override
		public String toString() {
			return "NmeaMessage{" +
					"callbackTime=" + callbackTime +
					", timestamp=" + timestamp +
					", message='" + message + '\'' +
					'}';
		}
	}

	public synchronized void clear() {
		messageList.clear();
		lastLocation = null;
	}

	public void setLastLocation(Location location){
		lastLocation = location;
	}

	/**
	 * description: 获取最新的一条nmea信息, 然后计算出此刻的HDOP
	 * @return HDOP, 无法获取时返回-1
	 */
	public float getHdop() {
		// Both inputs are read once into locals; if there is no stored sentence or no reference
		// location, the result is -1.
		Location currLocation = lastLocation;
		NmeaMessage latestListener = getLatestListener();
		if(latestListener == null){
			return (float) -1.0;
		}

		String nmeaStr = latestListener.getMessage();
		if(currLocation == null){
			return (float) -1.0;
		}

		try {
			//获取原始输出
			String[] sentencesList = nmeaStr.split(",");
			// In a GGA sentence, fields 2 and 4 are latitude and longitude, 3 and 5 are their
			// hemisphere letters, and 8 is the HDOP; a short or malformed sentence throws, and the
			// method falls through to -1.
			String lastGpsLatitudeStr = sentencesList[2];
			String lastGpsLongitudeStr = sentencesList[4];
			if(!TextUtils.isEmpty(lastGpsLatitudeStr) && !TextUtils.isEmpty(lastGpsLongitudeStr)) {
				double lastGpsLatitude = Double.parseDouble(lastGpsLatitudeStr);
				double lastGpsLongitude = Double.parseDouble(lastGpsLongitudeStr);
				// nmea的数据 格式一般为ddmm.mmmm, 所以解析的时候需要做格式转换
				lastGpsLatitude = dmToDegrees(lastGpsLatitude);
				lastGpsLongitude = dmToDegrees(lastGpsLongitude);

				// 纬度(上北下南), (‘N'表示北纬 ’S'表示南纬)
				char latDirection = sentencesList[3].charAt(0);
				if('S' == latDirection){
					lastGpsLatitude = -lastGpsLatitude;
				}
				// 经度(左西右东), （'w'-西经, 'E'-东经）
				char lonDirection = sentencesList[5].charAt(0);
				if('W' == lonDirection){
					lastGpsLongitude = -lastGpsLongitude;
				}

				//坐标转换
				double[] ll = CoordinateConverter.convert(lastGpsLongitude, lastGpsLatitude);

				//校验nmea和最后一个gps位置是否一致
				if((Math.abs(ll[1] - currLocation.getLatitude()) < 0.000001) &&
						(Math.abs(ll[0] - currLocation.getLongitude()) < 0.000001)){
					//HDOP
					String hdopStr = sentencesList[8];
					// Reached only when the converted point lies within 0.000001 degrees of the
					// reference location on both axes, with index 1 compared to latitude and index
					// 0 to longitude.
					if(!TextUtils.isEmpty(hdopStr)) {
						return Float.parseFloat(hdopStr);
					}
				}
			}
		} catch (Exception e) {
		}
		return (float) -1.0;
	}

	public final double dmToDegrees(double dm) {
		// Splits ddmm.mmmm into degrees and minutes: 3959.1234 gives D 39 and M 59.1234, so the
		// result is 39 + 59.1234/60 = 39.98539.
		double D = (int) (dm/100);
		double M = dm - D * 100;
		double d = D + (M / 60);
		return d;
	}

	public void parseSentence(String sentence, long timestamp){
		if(sentence == null){
			return;
		}

		if(!sentence.startsWith("$G")){
			return;
		}

		try{
			String [] sentencesList = sentence.split(",");
			//比如，$GNRMC、$GNGAA里$、G、N后面的都是NMEA语句的标识
			String messageIdTag = sentencesList[0].substring(3, 6);
			switch(messageIdTag){
				//The Global Positioning System Fix Data
				case "GGA":{
					addMessage(messageList, sentence, timestamp);
					break;
				}
			}
		}catch (Exception e){
		}
	}

	public NmeaMessage getLatestListener() {
		// Takes one array copy, so the length check and the index read see the same contents even
		// if another thread appends in between.
		NmeaMessage[] snapshot = messageList.toArray(new NmeaMessage[0]);
		if (snapshot.length > 0) {
			return snapshot[snapshot.length - 1];
		} else {
			return null;
		}
	}

	public final void addMessage(CopyOnWriteArrayList<NmeaMessage> messages, String message, long timestamp) {
		// The size check runs before the add, so the list settles at six entries: at six, one
		// entry is removed and one is added.
		if (messages.size() > MAX_MESSAGES) {
			messages.remove(0);
		}
		messages.add(new NmeaMessage(System.currentTimeMillis(), timestamp, message));
	}
}
