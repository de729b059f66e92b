/*
 * Holds one code, set when it is built.
 */
package unnamed;

/**
 * A request's result code; -3 means the load failed.
 */
public final class Result {
    public final int code;

    public Result(int code) {
        this.code = code;
    }
}
