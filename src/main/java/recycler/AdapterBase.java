package recycler;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView adapter of ArgsBase rows: RecyclerView.Adapter under the name its callers use.
 */
public abstract class AdapterBase extends RecyclerView.Adapter<ArgsBase> {
}
