package result;

/**
 * Outcome of a web service call made through ServiceUtils: {@link SuccessResult} with the value
 * the handler returned, {@link EmptyResult} when there is none, {@link ErrorResult} on failure.
 */
public interface Result {
}
