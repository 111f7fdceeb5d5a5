package locator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import app.annotation.AliasInfo;

public class ServiceLocatorTest {

    public interface Greeter {
        String name();
    }

    @AliasInfo(Greeter.class)
    public static class Plain implements Greeter {
        public String name() { return "plain"; }
    }

    @AliasInfo(value = Greeter.class, priority = 5)
    public static class Preferred implements Greeter {
        public String name() { return "preferred"; }
    }

    @AliasInfo(value = Greeter.class, alias = "night", aliases = {"late"}, priority = -1)
    public static class Night implements Greeter {
        public String name() { return "night"; }
    }

    @Test
    public void findsProvidersByTypeHighestPriorityFirst() {
        List<String> names = new ArrayList<>();
        for (Greeter greeter : ServiceLocator.load(Greeter.class)) names.add(greeter.name());
        assertEquals(List.of("preferred", "plain", "night"), names);
        assertSame(ServiceLocator.load(Greeter.class).get(), ServiceLocator.load(Greeter.class).get());
    }

    @Test
    public void findsProvidersByAlias() {
        assertEquals("night", ServiceLocator.load(Greeter.class, "night").get().name());
        assertEquals("night", ServiceLocator.load(Greeter.class, "late").get().name());
        assertEquals("preferred", ServiceLocator.load(Greeter.class, "").get().name());
        assertNull(ServiceLocator.load(Greeter.class, "nobody").get());
        assertNull(ServiceLocator.load(Runnable.class).get());
    }
}
