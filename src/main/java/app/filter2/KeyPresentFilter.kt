package app.filter2

import ie.e0_2
import mc.b_2
import mc.f0_2

class KeyPresentFilter(val source: f0_2) : (b_2) -> Boolean {
    override fun invoke(commonMetaTags: b_2): Boolean {
        // The tag argument is ignored; only the key derived from source is checked.
        return KeyRegistry.keyMap.containsKey(e0_2.l(source))
    }
}
