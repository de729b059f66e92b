package unnamed;

/**
 * The owner that a CertNameFetcher is built with.
 */
public interface CertLoader {
}
