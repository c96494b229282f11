package c.l;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the lifecycle library's registry that AppCompat's activity holds (see c.b.k.h):
 * it tells its observers when the activity stops.
 */
public final class LifecycleRegistry {
    public interface Observer {
        void onStop();
    }

    private final List<Observer> observers = new ArrayList<>();

    public void a(Observer observer) {
        observers.add(observer);
    }

    public void stop() {
        for (Observer observer : observers) {
            observer.onStop();
        }
    }
}
