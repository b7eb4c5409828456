// Stand-in for Firebase ComponentContainer: hands a component factory the instances it depends on.
package com.google.firebase.components;

public interface ComponentContainer {
    <T> T get(Class<T> anInterface);
}
