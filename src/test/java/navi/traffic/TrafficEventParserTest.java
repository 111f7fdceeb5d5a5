package navi.traffic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.didi.navi.outer.json.TrafficResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import order_route_api_proto.Basic;
import order_route_api_proto.RouteService;

/** Traffic events of a route: from the traffic answer's JSON and from the route answer's bytes. */
@RunWith(RobolectricTestRunner.class)
public class TrafficEventParserTest {

    @Test
    public void parsesOrderedEventsAndKeepsThemWhenABatchIsOutOfOrder() throws Exception {
        TrafficEventParser parser = new TrafficEventParser(null);
        parser.parse(response("{\"routeEvents\":[{\"eventID\":5,\"shapeType\":1,\"coordinateStart\":2,"
                + "\"coordinateEnd\":5,\"x\":116.4,\"y\":39.9}],\"trafficTimes\":[{}]}"));
        assertEquals(1, parser.events.size());
        assertEquals(5, parser.events.get(0).eventId);
        assertEquals(39.9, parser.events.get(0).startPoint.latitude, 0);
        assertEquals(1, parser.trafficTimes.size());
        try {
            parser.parse(response("{\"routeEvents\":[{\"shapeType\":1,\"coordinateStart\":2,\"coordinateEnd\":5},"
                    + "{\"shapeType\":1,\"coordinateStart\":4,\"coordinateEnd\":6}]}"));
            fail();
        } catch (IOException e) {
            assertEquals("Traffic exception: the start is less than the last end", e.getMessage());
        }
        assertEquals(5, parser.events.get(0).eventId);
    }

    @Test
    public void extractsTheRouteAnswersTrafficAndIgnoresBadBytes() {
        TrafficEventParser parser = new TrafficEventParser(null);
        Basic.DoublePoint p = Basic.DoublePoint.newBuilder().setLat(39.9).setLng(116.4).build();
        byte[] answer = RouteService.RouteRes.newBuilder().setRouteId(12).addGeo(p).addGeo(p)
                .addTraffic(Basic.TrafficItem.newBuilder().setStatus(3).setStartIndex(0).setEndIndex(1).build())
                .build().toByteArray();
        assertNull(parser.extractData(answer));
        assertEquals("12", parser.routeId);
        assertEquals(3, parser.events.get(0).status);
        assertNull(parser.extractData(new byte[]{(byte) 0xff}));
        assertEquals(1, parser.events.size());
    }

    private static TrafficResponse response(String json) {
        TrafficResponse response = new TrafficResponse();
        response.data = json.getBytes(StandardCharsets.UTF_8);
        return response;
    }
}
