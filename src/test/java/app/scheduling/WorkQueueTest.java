package app.scheduling;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class WorkQueueTest {

    @Test
    public void blockingTasksStealOnlyBlockingWork() {
        assertEquals(1, WorkQueueKt.maskForStealingMode(new StealingMode(() -> 1)));
        assertEquals(2, WorkQueueKt.maskForStealingMode(new StealingMode(() -> 0)));
        assertEquals(128, WorkQueueKt.BUFFER_CAPACITY);
    }
}
