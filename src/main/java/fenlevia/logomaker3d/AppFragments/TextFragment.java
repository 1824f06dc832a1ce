/*
 * Builds the text tab with two lists that send their choice to the host for the selected text: a
 * horizontal font list and a five-column pattern grid. The font list shares Constants.FONTS with
 * its adapter, so a tapped position names the asset file to load. The pattern grid passes only the
 * position. The host listener is cast from the activity in onAttach.
 */
package fenlevia.logomaker3d.AppFragments;

import android.content.Context;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import fenlevia.logomaker3d.AppAdapters.FontAdapter;
import fenlevia.logomaker3d.AppAdapters.MyAdapter;
import fenlevia.logomaker3d.AppAdapters.RecyclerItemClickListener;
import fenlevia.logomaker3d.AppInterface.OnComponentChangeListener;
import fenlevia.logomaker3d.R;
import fenlevia.logomaker3d.Utility.Constants;

/**
 * Font list and text pattern grid for the selected text. The hosting activity must implement
 * OnComponentChangeListener.
 */
public class TextFragment extends Fragment {

    private OnComponentChangeListener onComponentChangeListener;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host lacks the interface.
        onComponentChangeListener = (OnComponentChangeListener) context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_text, container, false);
        // Final so that the anonymous font listener can reach the asset manager when a font is
        // tapped.
        final Context context = view.getContext();

        RecyclerView fontList = view.findViewById(R.id.font_list);
        fontList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        fontList.setAdapter(new FontAdapter(context, Constants.FONTS));
        fontList.addOnItemTouchListener(new RecyclerItemClickListener(context, fontList, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Builds a new Typeface from the asset path on every tap; for example, position 1
                // loads fonts/DejaVuSerifCondensed-Bold.ttf. createFromAsset throws if the file is
                // missing from assets.
                onComponentChangeListener.onFontChanged(Typeface.createFromAsset(context.getAssets(), Constants.FONTS[position]));
            }

            @Override
            public void onLongItemClick(View view, int position) {
            }
        }));

        RecyclerView patternList = view.findViewById(R.id.text_pattern_list);
        patternList.setLayoutManager(new GridLayoutManager(context, 5));
        patternList.setAdapter(new MyAdapter(Constants.TEXTPATTERN, context));
        patternList.addOnItemTouchListener(new RecyclerItemClickListener(context, patternList, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position indexes Constants.TEXTPATTERN; turning it into a drawable is up to
                // the host.
                onComponentChangeListener.onTextPatternChanged(position);
            }

            @Override
            public void onLongItemClick(View view, int position) {
            }
        }));
        return view;
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
