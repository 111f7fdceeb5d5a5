package config;

/** Names the business ids that a cache folder's name must start with. */
public interface ConstantListener {
    String[] getBusinessIds();
}
