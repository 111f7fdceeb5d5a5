package decoder;

import java.util.ArrayList;

import app.navigation.route.Route;

/**
 * The routes decoded from a route answer.
 */
public class DecodeResult {
    public ArrayList<Route> routes = new ArrayList<>();
}
