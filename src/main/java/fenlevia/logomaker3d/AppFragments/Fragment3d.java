/*
 * Builds the transform tab for the selected sticker. The fragment itself is the change listener
 * for all five seek bars, and onProgressChanged tells them apart by view id. Before calling the
 * host, it turns progress into a value centred on zero. The two flip buttons send fixed codes
 * instead.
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

import fenlevia.logomaker3d.AppInterface.OnComponentChangeListener;
import fenlevia.logomaker3d.R;

/**
 * Transform sliders and flip buttons for the selected sticker. Each slider starts at the
 * untransformed value: scale 100 percent, rotation 0 degrees, offsets 0 pixels, skew 0 percent.
 */
public class Fragment3d extends Fragment implements SeekBar.OnSeekBarChangeListener {

    private OnComponentChangeListener onComponentChangeListener;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        onComponentChangeListener = (OnComponentChangeListener) context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_3d, container, false);
        for (int id : new int[]{R.id.scale_bar, R.id.rotate_bar, R.id.vertical_bar, R.id.horizontal_bar, R.id.skew_bar}) {
            ((SeekBar) view.findViewById(id)).setOnSeekBarChangeListener(this);
        }
        view.findViewById(R.id.flip_horizontal).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Code 1 is sent by the horizontal flip button and code 2, below, by the vertical
                // one.
                onComponentChangeListener.onFlipChanged(1);
            }
        });
        view.findViewById(R.id.flip_vertical).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onComponentChangeListener.onFlipChanged(2);
            }
        });
        return view;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Each bar's middle is its zero, except scale, whose progress is the percentage itself.
        int value = progress - seekBar.getMax() / 2;
        // Example: a bar with max 360 at progress 270 gives 270 - 180 = 90, and at 180 it gives 0.
        // An odd max rounds down, so max 101 centres at 50. Scale ignores value, so its progress
        // of 100 goes out as 100 percent.
        int id = seekBar.getId();
        if (id == R.id.scale_bar) {
            onComponentChangeListener.onScaleChanged(progress);
        } else if (id == R.id.rotate_bar) {
            onComponentChangeListener.onRotateChanged(value);
        } else if (id == R.id.vertical_bar) {
            onComponentChangeListener.onVerticalChanged(value);
        } else if (id == R.id.horizontal_bar) {
            onComponentChangeListener.onHorizontalChanged(value);
        } else {
            onComponentChangeListener.onSkewBarChanged(value);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
