/*
 * Immutable Wire protobuf message with six optional vehicle readings: a long time; integer display
 * speed, gear and steering-angle speed; and float real speed and steering angle. Builder collects
 * values through chained setters, and build() hands them to the all-field constructor before
 * setBuilder records the builder. Two messages are equal only when all six fields match. hashCode
 * folds the same six fields with multiplier 37 and caches the result.
 */
package com.didi.vdr.TraceInfoProtoBuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class YDNCarInfo
  extends Message
{
  public static final Float DEFAULT_REALSPEED = Float.valueOf(0.0F);
  public static final Long DEFAULT_TIME = Long.valueOf(0L);
  public static final Integer DEFAULT_DISPLAYSPEED = Integer.valueOf(0);
  /**
   * The integer and float defaults alias DEFAULT_DISPLAYSPEED and DEFAULT_REALSPEED, so, together
   * with DEFAULT_TIME, each of the six defaults is a zero value.
   */
  public static final Integer DEFAULT_VEHICLEGEAR = DEFAULT_DISPLAYSPEED;
  public static final Float DEFAULT_STEERINGANGLE = DEFAULT_REALSPEED;
  public static final Integer DEFAULT_STEERINGANGLESPEED = DEFAULT_VEHICLEGEAR;
  /**
   * Tags 1 to 6 follow the constructor's parameter order, from time to steeringAngleSpeed, not the
   * field declaration order. Changing a tag breaks compatibility with data already encoded.
   */
  @ProtoField(tag=5, type= Message.Datatype.FLOAT)
  public final Float steeringAngle;
  @ProtoField(tag=6, type= Message.Datatype.INT32)
  public final Integer steeringAngleSpeed;
  @ProtoField(tag=1, type= Message.Datatype.INT64)
  public final Long time;
  @ProtoField(tag=2, type= Message.Datatype.INT32)
  public final Integer displaySpeed;
  @ProtoField(tag=3, type= Message.Datatype.FLOAT)
  public final Float realSpeed;
  @ProtoField(tag=4, type= Message.Datatype.INT32)
  public final Integer vehicleGear;
  
  private YDNCarInfo(Builder builder)
  {
    this(builder.time, builder.displaySpeed, builder.realSpeed, builder.vehicleGear, builder.steeringAngle, builder.steeringAngleSpeed);
    setBuilder(builder);
  }
  
  public YDNCarInfo(Long time, Integer displaySpeed, Float realSpeed, Integer vehicleGear, Float steeringAngle, Integer steeringAngleSpeed)
  {
    this.time = time;
    this.displaySpeed = displaySpeed;
    this.realSpeed = realSpeed;
    this.vehicleGear = vehicleGear;
    this.steeringAngle = steeringAngle;
    this.steeringAngleSpeed = steeringAngleSpeed;
  }
  
  public boolean equals(Object other)
  {
    if (other == this) {
      return true;
    }
    if (!(other instanceof YDNCarInfo)) {
      return false;
    }
    other = (YDNCarInfo)other;
    if (!equals(this.time, ((YDNCarInfo)other).time)) {
      return false;
    }
    if (!equals(this.displaySpeed, ((YDNCarInfo)other).displaySpeed)) {
      return false;
    }
    // Float fields compare with Float.equals, under which 0.0F and -0.0F differ and NaN equals
    // NaN.
    if (!equals(this.realSpeed, ((YDNCarInfo)other).realSpeed)) {
      return false;
    }
    if (!equals(this.vehicleGear, ((YDNCarInfo)other).vehicleGear)) {
      return false;
    }
    if (!equals(this.steeringAngle, ((YDNCarInfo)other).steeringAngle)) {
      return false;
    }
    return equals(this.steeringAngleSpeed, ((YDNCarInfo)other).steeringAngleSpeed);
  }
  
  public int hashCode()
  {
    // Computed once and cached in the inherited hashCode field
    int i = this.hashCode;
    if (i != 0) {
      return i;
    }
    Long longValue = this.time;
    int i2 = 0;
    int i1;
    if (longValue != null) {
      i1 = longValue.hashCode();
    } else {
      i1 = 0;
    }
    Integer intValue = this.displaySpeed;
    int j;
    if (intValue != null) {
      j = intValue.hashCode();
    } else {
      j = 0;
    }
    Float floatValue = this.realSpeed;
    int k;
    if (floatValue != null) {
      k = floatValue.hashCode();
    } else {
      k = 0;
    }
    intValue = this.vehicleGear;
    int m;
    if (intValue != null) {
      m = intValue.hashCode();
    } else {
      m = 0;
    }
    floatValue = this.steeringAngle;
    int n;
    if (floatValue != null) {
      n = floatValue.hashCode();
    } else {
      n = 0;
    }
    intValue = this.steeringAngleSpeed;
    // Example: with time = 1L and every other field null, each null adds 0 and the result is 1 *
    // 37^5 = 69343957.
    int i3 = (((((i1 * 37 + j) * 37 + k) * 37 + m) * 37 + n) * 37);
    if (intValue != null) {
      i2 = intValue.hashCode();
    }
    // A message with all six fields null hashes to 0. The cache cannot tell that apart from
    // not-yet-computed, so such a message is rehashed on each call.
    i = i3 + i2;
    this.hashCode = i;
    return i;
  }
  
  public static final class Builder
    extends Message.Builder<YDNCarInfo>
  {
    public Integer displaySpeed;
    public Float realSpeed;
    public Float steeringAngle;
    public Integer steeringAngleSpeed;
    public Long time;
    public Integer vehicleGear;
    
    public Builder() {}
    
    public Builder(YDNCarInfo message)
    {
      super(message);
      // Passing null returns early and leaves every builder field null.
      if (message == null) {
        return;
      }
      this.time = message.time;
      this.displaySpeed = message.displaySpeed;
      this.realSpeed = message.realSpeed;
      this.vehicleGear = message.vehicleGear;
      this.steeringAngle = message.steeringAngle;
      this.steeringAngleSpeed = message.steeringAngleSpeed;
    }
    
    /**
     * Fields are not checked here. Any setter that was not called leaves that field null in the
     * message, rather than its DEFAULT_ value.
     */
    public YDNCarInfo build()
    {
      return new YDNCarInfo(this);
    }
    
    public Builder displaySpeed(Integer displaySpeed)
    {
      this.displaySpeed = displaySpeed;
      return this;
    }
    
    public Builder realSpeed(Float realSpeed)
    {
      this.realSpeed = realSpeed;
      return this;
    }
    
    public Builder steeringAngle(Float steeringAngle)
    {
      this.steeringAngle = steeringAngle;
      return this;
    }
    
    public Builder steeringAngleSpeed(Integer steeringAngleSpeed)
    {
      this.steeringAngleSpeed = steeringAngleSpeed;
      return this;
    }
    
    public Builder time(Long time)
    {
      this.time = time;
      return this;
    }
    
    public Builder vehicleGear(Integer vehicleGear)
    {
      this.vehicleGear = vehicleGear;
      return this;
    }
  }
}
