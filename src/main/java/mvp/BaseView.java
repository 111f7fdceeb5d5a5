package mvp;

/** The page a presenter drives. */
public interface BaseView {
}
