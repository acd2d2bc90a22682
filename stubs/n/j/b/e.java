// Stand-in for the Kotlin stdlib's DefaultConstructorMarker under its R8 name: the parameter type of
// synthetic default-argument constructors (always passed null).
package n.j.b;

public final class e {
    private e() {
    }
}
