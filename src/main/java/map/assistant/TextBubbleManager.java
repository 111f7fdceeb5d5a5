/*
 * Lazily created singleton holding text for assistant bubbles: a list of TextContent items and a
 * map from a key to candidate strings, from which callers draw random picks. The holder class
 * delays construction until getInstance is first called. Lists are stored by reference, and absent
 * or empty data yields null from getRandomTextContent and the empty string from getRandomValue.
 */
package map.assistant;

import android.os.SystemClock;

import com.didi.map.sdk.assistant.net.bubble.TextContent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import common.CollectionUtils;

public class TextBubbleManager {

  public static final String EMPTY = "";

  public static class InstanceHolder {
    public static final TextBubbleManager instance = new TextBubbleManager();
  }

  public static TextBubbleManager getInstance() {
    return InstanceHolder.instance;
  }

  private TextBubbleManager() {
  }

  public Map<String, List<String>> textMap = new HashMap<>();
  public List<TextContent> textContents;

  public String getHintText() {
    // Picks one of two fixed hints by the parity of uptime in milliseconds, so which one appears
    // varies from call to call.
    return (SystemClock.uptimeMillis() % 2 == 1) ? "搜索天安门" : "导航到天安门";
  }

  public TextContent getRandomTextContent() {
    if (!CollectionUtils.isEmpty(textContents)) {
      Random random = new Random();
      return textContents.get(random.nextInt(textContents.size()));
    }
    return null;
  }

  public boolean hasTexts(String key) {
    return !CollectionUtils.isMapEmpty(textMap) && !CollectionUtils.isEmpty(textMap.get(key));
  }

  public String getRandomValue(String key) {
    if (!CollectionUtils.isMapEmpty(textMap)) {
      List<String> set = textMap.get(key);
      if (!CollectionUtils.isEmpty(set)) {
        Random random = new Random();
        return set.get(random.nextInt(set.size()));
      }
    }
    return EMPTY;
  }

  public void setTextContents(List<TextContent> textContentList) {
    textContents = textContentList;
  }

  /**
   * A null or empty list is ignored, so it cannot clear an existing entry for that key; a
   * non-empty list replaces it.
   */
  public void putTexts(String showMethod, List<String> texts) {
    if (!CollectionUtils.isEmpty(texts)) {
      textMap.put(showMethod, texts);
    }
  }
}
