// Stand-in for Fabric API (net.fabricmc.fabric.api.event.Event): plain host code for running the mods, not the real API.
package net.fabricmc.fabric.api.event;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

/** Listeners in registration order; the invoker calls each of them. */
public final class Event<T> {
	private final List<T> listeners = new ArrayList<>();
	private final T invoker;

	public Event(Function<List<T>, T> invokerFactory) {
		this.invoker = invokerFactory.apply(listeners);
	}

	public void register(T listener) {
		listeners.add(listener);
	}

	public List<T> standinListeners() {
		return listeners;
	}

	public T invoker() {
		return invoker;
	}
}
