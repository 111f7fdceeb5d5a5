/*
 * Builds a table that turns each IpStack constant into a fixed branch number from 1 to 4, indexed
 * by the constant's ordinal, so a switch over an IpStack can dispatch on plain int values.
 */
package app.tracking.net;

import com.didiglobal.lolly.utils.IpStack;

import kotlin.Metadata;

/**
 * IpStack 枚举到 when 分支序号的映射
 */
@Metadata(bv = {1, 0, 3}, k = 3, mv = {1, 1, 16})
public final class IpStackMap {
    public static final int[] $SwitchMap$com$didiglobal$lolly$utils$IpStack = new int[IpStack.values().length];

    static {
        $SwitchMap$com$didiglobal$lolly$utils$IpStack[IpStack.NONE.ordinal()] = 1;
        $SwitchMap$com$didiglobal$lolly$utils$IpStack[IpStack.IPV4.ordinal()] = 2;
        $SwitchMap$com$didiglobal$lolly$utils$IpStack[IpStack.IPV6.ordinal()] = 3;
        $SwitchMap$com$didiglobal$lolly$utils$IpStack[IpStack.DAUL.ordinal()] = 4;
    }

}
