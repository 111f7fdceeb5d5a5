/*
 * Immutable Wire protobuf message holding a timestamp, a byte payload with a length value, a
 * repeated list of route ids and a current route id. Instances come either from the public
 * all-field constructor or from Builder.build(). build() passes the builder's fields through that
 * constructor and then records the builder with setBuilder. equals and hashCode cover all five
 * fields, and hashCode caches its result in the inherited hashCode field.
 */
package com.didi.vdr.TraceInfoProtoBuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import okio.ByteString;

public final class NavDataInfo
  extends Message
{
  public static final Long DEFAULT_CURRENTROUTEID = Long.valueOf(0L);
  public static final ByteString DEFAULT_RGDATASTR = ByteString.EMPTY;
  /**
   * Shares the same boxed 0L instance as DEFAULT_CURRENTROUTEID, so both defaults are zero.
   */
  public static final Long DEFAULT_RGDATALENGTH = DEFAULT_CURRENTROUTEID;
  public static final List<Long> DEFAULT_ROUTEIDS;
  public static final Long DEFAULT_MTIMESTAMP = Long.valueOf(0L);
  /**
   * Field tags fix the wire encoding, so they must not change. Declaration order here differs from
   * tag order: mTimeStamp is tag 1 and currentRouteId is tag 5.
   */
  @ProtoField(tag=5, type= Message.Datatype.INT64)
  public final Long currentRouteId;
  @ProtoField(tag=1, type= Message.Datatype.INT64)
  public final Long mTimeStamp;
  @ProtoField(tag=3, type= Message.Datatype.INT64)
  public final Long rgDataLength;
  @ProtoField(tag=2, type= Message.Datatype.BYTES)
  public final ByteString rgDataStr;
  @ProtoField(label= Message.Label.REPEATED, tag=4, type= Message.Datatype.INT64)
  public final List<Long> routeIds;
  
  static
  {
    DEFAULT_ROUTEIDS = Collections.emptyList();
  }
  
  private NavDataInfo(Builder builder)
  {
    this(builder.mTimeStamp, builder.rgDataStr, builder.rgDataLength, builder.routeIds, builder.currentRouteId);
    setBuilder(builder);
  }
  
  public NavDataInfo(Long mTimeStamp, ByteString rgDataStr, Long rgDataLength, List<Long> routeIds, Long currentRouteId)
  {
    this.mTimeStamp = mTimeStamp;
    this.rgDataStr = rgDataStr;
    this.rgDataLength = rgDataLength;
    // The list is stored through Message.immutableCopyOf instead of by reference, so callers
    // cannot modify the message's list.
    this.routeIds = Message.immutableCopyOf(routeIds);
    this.currentRouteId = currentRouteId;
  }
  
  public boolean equals(Object other)
  {
    if (other == this) {
      return true;
    }
    if (!(other instanceof NavDataInfo)) {
      return false;
    }
    // All five fields must match. routeIds is compared by list equality, so the same ids in a
    // different order make the messages unequal.
    other = (NavDataInfo)other;
    if (!equals(this.mTimeStamp, ((NavDataInfo)other).mTimeStamp)) {
      return false;
    }
    if (!equals(this.rgDataStr, ((NavDataInfo)other).rgDataStr)) {
      return false;
    }
    if (!equals(this.rgDataLength, ((NavDataInfo)other).rgDataLength)) {
      return false;
    }
    if (!equals(this.routeIds, ((NavDataInfo)other).routeIds)) {
      return false;
    }
    return equals(this.currentRouteId, ((NavDataInfo)other).currentRouteId);
  }
  
  public int hashCode()
  {
    // Computed once and cached in the inherited hashCode field
    int i = this.hashCode;
    if (i != 0) {
      return i;
    }
    Long longValue = this.mTimeStamp;
    int i2 = 0;
    int i1;
    if (longValue != null) {
      i1 = longValue.hashCode();
    } else {
      i1 = 0;
    }
    ByteString bytes = this.rgDataStr;
    if (bytes != null) {
      i = bytes.hashCode();
    } else {
      i = 0;
    }
    longValue = this.rgDataLength;
    int j;
    if (longValue != null) {
      j = longValue.hashCode();
    } else {
      j = 0;
    }
    List list = this.routeIds;
    int k;
    if (list != null) {
      k = list.hashCode();
    } else {
      // A null routeIds contributes 1 rather than 0. With every field null the result is
      // ((((0*37+0)*37+0)*37+1)*37)+0 = 37.
      k = 1;
    }
    longValue = this.currentRouteId;
    int m = ((((i1 * 37 + i) * 37 + j) * 37 + k) * 37);
    if (longValue != null) {
      i2 = longValue.hashCode();
    }
    // If the combined value happens to be 0, the cache check above never hits and the hash is
    // recomputed on every call.
    i = m + i2;
    this.hashCode = i;
    return i;
  }
  
  public static final class Builder
    extends Message.Builder<NavDataInfo>
  {
    public Long currentRouteId;
    public Long mTimeStamp;
    public Long rgDataLength;
    public ByteString rgDataStr;
    public List<Long> routeIds;
    
    public Builder() {}
    
    public Builder(NavDataInfo message)
    {
      super(message);
      if (message == null) {
        return;
      }
      this.mTimeStamp = message.mTimeStamp;
      this.rgDataStr = message.rgDataStr;
      this.rgDataLength = message.rgDataLength;
      // The list is copied with Message.copyOf, so edits made through the builder do not reach the
      // source message.
      this.routeIds = Message.copyOf(message.routeIds);
      this.currentRouteId = message.currentRouteId;
    }
    
    public Builder currentRouteId(Long currentRouteId)
    {
      this.currentRouteId = currentRouteId;
      return this;
    }
    
    public NavDataInfo build()
    {
      return new NavDataInfo(this);
    }
    
    public Builder mTimeStamp(Long mTimeStamp)
    {
      this.mTimeStamp = mTimeStamp;
      return this;
    }
    
    public Builder rgDataLength(Long rgDataLength)
    {
      this.rgDataLength = rgDataLength;
      return this;
    }
    
    public Builder rgDataStr(ByteString rgDataStr)
    {
      this.rgDataStr = rgDataStr;
      return this;
    }
    
    public Builder routeIds(List<Long> routeIds)
    {
      // The list passes through checkForNulls before it is kept. It is held by reference until
      // build() hands it to the constructor, which copies it.
      this.routeIds = Message.Builder.checkForNulls(routeIds);
      return this;
    }
  }
}
