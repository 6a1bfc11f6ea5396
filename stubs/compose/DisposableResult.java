// Stand-in for Compose's DisposableEffectResult under a renamed name; it is the real interface.
package compose;

import androidx.compose.runtime.DisposableEffectResult;

public interface DisposableResult extends DisposableEffectResult {
}
