package com.didi.flp.v3

import com.didichuxing.bigdata.dp.locsdk.common.utils.DLocationThreadDispatcherManager
import com.didichuxing.bigdata.dp.locsdk.common.utils.IThreadDispatcher

/** The VDR engine's thread: its work runs there in the order posted. */
fun vdrThreadDispatcher(): IThreadDispatcher = DLocationThreadDispatcherManager.findDispatcher("vdr")

/** Runs the block on that thread, after the work posted before it. */
fun IThreadDispatcher.execute(block: () -> Unit) = post(Runnable(block))
