package guidebase;

/**
 * The page a guide presenter is attached to.
 */
public interface GuideHost {
}
