package flag;

/**
 * The map context a navigation runs in: the map it draws on (none while no map is shown).
 */
public class NaviFlag {
    public Object map;
}
