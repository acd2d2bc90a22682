// Stand-in for the Kotlin stdlib's NoWhenBranchMatchedException under its R8 name.
package n;

import kotlin.NoWhenBranchMatchedException;

public class c extends NoWhenBranchMatchedException {
}
