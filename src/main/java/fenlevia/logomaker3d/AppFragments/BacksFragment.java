/*
 * Builds the background tab and forwards every choice to the host activity through the two
 * listeners cast in onAttach. One button starts the photo flow and another opens a gradient
 * dialog. The seek bar sends the corner radius, the colour picker sends a plain colour, and three
 * drawable grids send the tapped position. The grids share one setup loop, and each tap handler
 * picks its callback by the list id it captured.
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

import com.larswerkman.holocolorpicker.ColorPicker;

import fenlevia.logomaker3d.AppAdapters.MyAdapter;
import fenlevia.logomaker3d.AppAdapters.RecyclerItemClickListener;
import fenlevia.logomaker3d.AppDialogs.AppDialogs;
import fenlevia.logomaker3d.AppInterface.OnComponentAddedListener;
import fenlevia.logomaker3d.AppInterface.OnComponentChangeListener;
import fenlevia.logomaker3d.R;
import fenlevia.logomaker3d.Utility.Constants;

/**
 * Canvas background: solid, gradient and pattern grids, a cropped photo, a custom gradient, a
 * plain colour, and the corner radius. The hosting activity must implement both AppInterface
 * listeners.
 */
public class BacksFragment extends Fragment {

    private OnComponentAddedListener onComponentAddedListener;
    private OnComponentChangeListener onComponentChangeListener;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Both fields point at the same host, and each cast throws ClassCastException if the
        // activity lacks that interface.
        onComponentAddedListener = (OnComponentAddedListener) context;
        onComponentChangeListener = (OnComponentChangeListener) context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_backs, container, false);
        final Context context = view.getContext();

        view.findViewById(R.id.image_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onComponentAddedListener.OnBackgroundImageAdded();
            }
        });
        view.findViewById(R.id.gradient_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppDialogs.gradientDialog gradientDialog = new AppDialogs.gradientDialog(context);
                // The dialog reports gradients straight to the host, so this fragment keeps no
                // gradient state.
                gradientDialog.setOnGradientChangeListener(onComponentChangeListener);
                gradientDialog.show();
            }
        });
        ((SeekBar) view.findViewById(R.id.round_bar)).setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Called for programmatic changes too, because fromUser is not checked; the raw
                // progress is what the host receives.
                onComponentChangeListener.onRoundProgressChanged(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        ((ColorPicker) view.findViewById(R.id.back_color_picker)).setOnColorChangedListener(new ColorPicker.OnColorChangedListener() {
            @Override
            public void onColorChanged(int color) {
                onComponentChangeListener.onBackColorChanged(color);
            }
        });

        // One grid per background kind; the list id says which listener callback a tap goes to.
        int[] listIds = {R.id.solid_list, R.id.solid_gradient_list, R.id.pattern_list};
        // Must stay in the same order as listIds: index i pairs a list with its drawable array,
        // and a tapped position indexes that array.
        int[][] images = {Constants.SOLID, Constants.SOLIDGRA, Constants.PATTREN};
        for (int i = 0; i < listIds.length; i++) {
            // Copied into a final local so that each anonymous listener captures its own list id
            // instead of the loop counter.
            final int listId = listIds[i];
            RecyclerView list = view.findViewById(listId);
            list.setLayoutManager(new GridLayoutManager(context, 5));
            list.setAdapter(new MyAdapter(images[i], context));
            list.addOnItemTouchListener(new RecyclerItemClickListener(context, list, new RecyclerItemClickListener.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // For example, a tap on the third cell of the gradient grid calls
                    // OnGradientAdded(2). Any id other than the first two goes to
                    // OnBackgroundAdded, and here that is only the pattern list.
                    if (listId == R.id.solid_list) {
                        onComponentAddedListener.OnSolidBackgroundAdded(position);
                    } else if (listId == R.id.solid_gradient_list) {
                        onComponentAddedListener.OnGradientAdded(position);
                    } else {
                        onComponentAddedListener.OnBackgroundAdded(position);
                    }
                }

                @Override
                public void onLongItemClick(View view, int position) {
                }
            }));
        }
        return view;
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
