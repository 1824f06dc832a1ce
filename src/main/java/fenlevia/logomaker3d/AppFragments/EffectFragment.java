/*
 * Builds the effects tab. Taps on a four-column grid of effect drawables send the item position to
 * the host. A seek bar sends its progress straight to the host as the overlay opacity. Both
 * listeners are the host activity, cast in onAttach, so every action is handled there and the
 * fragment holds no state of its own.
 */
package fenlevia.logomaker3d.AppFragments;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import fenlevia.logomaker3d.AppAdapters.EffectsAdapter;
import fenlevia.logomaker3d.AppAdapters.RecyclerItemClickListener;
import fenlevia.logomaker3d.AppInterface.OnComponentAddedListener;
import fenlevia.logomaker3d.AppInterface.OnComponentChangeListener;
import fenlevia.logomaker3d.R;
import fenlevia.logomaker3d.Utility.Constants;

/**
 * Effect grid for the canvas overlay and a slider for its opacity, 0 to 255. The hosting activity
 * must implement both AppInterface listeners.
 */
public class EffectFragment extends Fragment {

    private OnComponentAddedListener onComponentAddedListener;
    private OnComponentChangeListener onComponentChangeListener;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // These casts throw ClassCastException when the host does not implement the interface, so
        // the failure shows at attach time instead of on the first tap.
        onComponentAddedListener = (OnComponentAddedListener) context;
        onComponentChangeListener = (OnComponentChangeListener) context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_effect, container, false);
        Context context = view.getContext();

        RecyclerView effectList = view.findViewById(R.id.effect_list);
        effectList.setLayoutManager(new GridLayoutManager(context, 4));
        effectList.setAdapter(new EffectsAdapter(Constants.Effects, context));
        effectList.addOnItemTouchListener(new RecyclerItemClickListener(context, effectList, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position indexes Constants.Effects, the same array the adapter shows, so the
                // tapped cell and the added effect always match.
                onComponentAddedListener.OnEffectAdded(position);
            }

            @Override
            public void onLongItemClick(View view, int position) {
            }
        }));

        ((SeekBar) view.findViewById(R.id.effect_opacity)).setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Fires for programmatic changes too; the progress is passed unchanged, so the
                // bar's maximum sets the highest opacity value.
                onComponentChangeListener.onEffectsOpacityChanged(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        return view;
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
