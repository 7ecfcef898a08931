package cn.ad.code;

public class RequestState {
    public final MultiPointOutput request;
    public String requestId;
    public volatile Exception exception;
    public volatile boolean cancelled;
    public volatile boolean networkError;
    public volatile boolean parseError;
    public volatile boolean serverError;
    public volatile boolean unknownError;
    public volatile boolean interrupted;


    public RequestState(MultiPointOutput request) {
        this.request = request;
    }

    public MultiPointOutput getRequest() {
        if (this.request == null) {
            throw new IllegalArgumentException();
        }
        return this.request;
    }

    public boolean hasError() {
        return this.networkError || this.cancelled || this.serverError || this.unknownError || this.interrupted || this.parseError;
    }

    public void recordError(Exception exception) {
        if (!this.cancelled) {
            if (exception instanceof DownloadCauseException) {
                this.networkError = true;
                this.exception = exception;
            } else if (exception instanceof ServerException) {
                this.serverError = true;
                this.exception = exception;
            } else if (exception == CancelSignal.INSTANCE) {
                this.interrupted = true;
            } else if (exception instanceof ParseException) {
                this.parseError = true;
                this.exception = exception;
            } else if (exception == InterruptSignal.INSTANCE) {
            } else {
                this.unknownError = true;
                this.exception = exception;
            }
        }
    }

    public void forceError(Exception exception) {
        this.unknownError = true;
        this.exception = exception;
    }
}
