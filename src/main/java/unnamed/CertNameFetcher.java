/*
 * Answers a request for one field of a certificate distinguished name. The first element of the
 * argument list is read as an SslCertificate.DName, the field picked by kind goes to
 * CertUtils.parse, and the responder is completed with that result or with a three-element error
 * list. Throwables from parsing never leave apply; they become the error list and still complete
 * the responder.
 */
package unnamed;

import android.net.http.SslCertificate;
import android.util.Log;

import java.util.List;

public final class CertNameFetcher implements AsyncFunction {
    public final CertLoader source;
    /**
     * Selects the field: 0 is the common name, 1 the whole distinguished name, 2 the organization,
     * and any other value the organizational unit.
     */
    public final int kind;

    public CertNameFetcher(CertLoader source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final void apply(Object args, Responder responder) {
        List params;
        switch (kind) {
            case 0: {
                List names = (List) args;
                // Only the first list element is read, and this happens before the try, so an
                // empty list or a non-DName element throws out of apply and the responder is not
                // completed.
                SslCertificate.DName first = (SslCertificate.DName) names.get(0);
                
                try {
                   params = CertUtils.parse(first.getCName());
                } catch (Throwable e) {
                    // A DetailedException supplies its own code, message and details as the three
                    // error entries.
                    if (e instanceof DetailedException) {
                        DetailedException de = (DetailedException) e;
                        params = Lists.listOf(new Object[] {de.code, de.message, de.details});
                    } else {
                        // Any other Throwable is reported as its simple class name, its toString,
                        // and a text joining the cause with the full stack trace; for example, a
                        // NullPointerException gives "NullPointerException" as the first entry.
                        params = Lists.listOf(new String[] {
                                e.getClass().getSimpleName(), e.toString(),
                                Strings.concat("Cause: ", e.getCause(), ", Stacktrace: ", Log.getStackTraceString(e))
                        });
                    }
                }
                // Reached after both success and failure, so each call that gets past the first
                // element completes the responder once.
                responder.complete(params);
                break;
            }

            case 1: {
                List names = (List) args;
                SslCertificate.DName first = (SslCertificate.DName) names.get(0);

                try {
                    // Same flow as kind 0, applied to the full distinguished name string.
                    params = CertUtils.parse(first.getDName());
                } catch (Throwable e) {
                    if (e instanceof DetailedException) {
                        DetailedException de = (DetailedException) e;
                        params = Lists.listOf(new Object[] {de.code, de.message, de.details});
                    } else {
                        params = Lists.listOf(new String[] {
                                e.getClass().getSimpleName(), e.toString(),
                                Strings.concat("Cause: ", e.getCause(), ", Stacktrace: ", Log.getStackTraceString(e))
                        });
                    }
                }
                responder.complete(params);
                break;
            }
            case 2: {
                List names = (List) args;
                SslCertificate.DName first = (SslCertificate.DName) names.get(0);

                try {
                    params = CertUtils.parse(first.getOName());
                } catch (Throwable e) {
                    if (e instanceof DetailedException) {
                        DetailedException de = (DetailedException) e;
                        params = Lists.listOf(new Object[] {de.code, de.message, de.details});
                    } else {
                        params = Lists.listOf(new String[] {
                                e.getClass().getSimpleName(), e.toString(),
                                Strings.concat("Cause: ", e.getCause(), ", Stacktrace: ", Log.getStackTraceString(e))
                        });
                    }
                }
                responder.complete(params);
                break;
            }

            default:
                List names = (List) args;
                SslCertificate.DName first = (SslCertificate.DName) names.get(0);

                try {
                    // Every kind other than 0, 1 or 2 lands here and reads the organizational unit
                    // name.
                    params = CertUtils.parse(first.getUName());
                } catch (Throwable e) {
                    if (e instanceof DetailedException) {
                        DetailedException de = (DetailedException) e;
                        params = Lists.listOf(new Object[] {de.code, de.message, de.details});
                    } else {
                        params = Lists.listOf(new String[] {
                                e.getClass().getSimpleName(), e.toString(),
                                Strings.concat("Cause: ", e.getCause(), ", Stacktrace: ", Log.getStackTraceString(e))
                        });
                    }
                }
                responder.complete(params);
                break;
        }
    }
}
