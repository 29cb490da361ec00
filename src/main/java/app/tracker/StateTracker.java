/*
 * Base class that holds one observed state value and fans its changes out to registered listeners.
 * Subclasses supply getInitialState and start or stop tracking in onFirstListenerAdded and
 * onLastListenerRemoved. These run under the lock when the listener set grows from empty to one
 * and shrinks back to empty. Subclasses push updates through setState. The listener set and state
 * are guarded by lock, while change notifications run on the task executor.
 */
package app.tracker;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import app.executor.TaskExecutor;
import app.listener.StateListener;
import app.log.Logger;

public abstract class StateTracker<T> {
	public static final String TAG = Logger.tagWithPrefix("ConstraintTracker");

	public final Context appContext;
	public final TaskExecutor taskExecutor;
	public final Object lock = new Object();
	public final Set<StateListener<T>> listeners = new LinkedHashSet<StateListener<T>>();
	public T state;

	public StateTracker(@NonNull Context context, @NonNull TaskExecutor taskExecutor) {
		appContext = context.getApplicationContext();
		this.taskExecutor = taskExecutor;
	}

	public void addListener(StateListener<T> listener) {
		synchronized (lock) {
			// Duplicate adds are ignored and get no callback; the first listener re-reads the
			// initial state, replacing any earlier value.
			if (listeners.add(listener)) {
				if (listeners.size() == 1) {
					state = getInitialState();
					Logger.get().debug(TAG, String.format("%s: initial state = %s", getClass().getSimpleName(), state));
					onFirstListenerAdded();
				}
				// Notify the new listener of the current state.
				listener.onStateChanged(state);
			}
		}
	}

	public void removeListener(StateListener<T> listener) {
		synchronized (lock) {
			if (listeners.remove(listener) && listeners.isEmpty()) {
				onLastListenerRemoved();
			}
		}
	}

	public void setState(final T state) {
		synchronized (lock) {
			// Notification is skipped when the new value is the same reference or equal; a null
			// arriving after a non-null value counts as a change.
			if (this.state != state && (this.state == null || !this.state.equals(state))) {
				this.state = state;

				final List<StateListener<T>> listenersCopy = new ArrayList<StateListener<T>>(listeners);
				taskExecutor.getExecutor().execute(new Runnable() {
					@Override
					public void run() {
						for (StateListener<T> listener : listenersCopy) {
							// The list is a snapshot taken under the lock, but the state is read
							// when the task runs, so a listener may get a later value than the one
							// that triggered it.
							listener.onStateChanged(StateTracker.this.state);
						}
					}
				});
			}
		}
	}

	/**
	 * @return The initial state of the tracker.
	 */
	public abstract T getInitialState();

	/**
	 * Starts tracking the state.
	 */
	public abstract void onFirstListenerAdded();

	/**
	 * Stops tracking the state.
	 */
	public abstract void onLastListenerRemoved();
}
