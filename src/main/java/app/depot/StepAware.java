package app.depot;

public interface StepAware {
}
