/*
 * Carries the outcome of one operation: a ResultType, a response string and an exception, each set
 * separately through package-private setters and null until set.
 */
package fm.icelink.callstats;

class Result
{
    private Exception _exception;

    Exception getException() {
        return _exception;
    }

    private String _response;

    String getResponse() {
        return _response;
    }

    private ResultType _type;

    ResultType getType() {
        return _type;
    }

    public Result() {
        super();
    }

    void setException(Exception value) {
        _exception = value;
    }

    void setResponse(String value) {
        _response = value;
    }

    void setType(ResultType value) {
        _type = value;
    }
}
