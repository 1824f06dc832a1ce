/*
 * Builds the logo tab, a five-column grid of drawables from Constants.LOGOCAT. The layout's root
 * view is itself the RecyclerView. A tapped position goes to the host activity, which was cast to
 * the listener in onAttach, so the fragment keeps no selection of its own.
 */
package fenlevia.logomaker3d.AppFragments;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import fenlevia.logomaker3d.AppAdapters.MyAdapter;
import fenlevia.logomaker3d.AppAdapters.RecyclerItemClickListener;
import fenlevia.logomaker3d.AppInterface.OnComponentAddedListener;
import fenlevia.logomaker3d.R;
import fenlevia.logomaker3d.Utility.Constants;

/**
 * Logo grid; a tap adds that logo as a sticker. The hosting activity must implement
 * OnComponentAddedListener.
 */
public class LogoFragment extends Fragment {

    private OnComponentAddedListener onComponentAddedListener;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host lacks the interface.
        onComponentAddedListener = (OnComponentAddedListener) context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cast holds only while the root of fragment_logo is a RecyclerView; that same view is
        // what onCreateView returns.
        RecyclerView logoList = (RecyclerView) inflater.inflate(R.layout.fragment_logo, container, false);
        Context context = logoList.getContext();
        logoList.setLayoutManager(new GridLayoutManager(context, 5));
        logoList.setAdapter(new MyAdapter(Constants.LOGOCAT, context));
        logoList.addOnItemTouchListener(new RecyclerItemClickListener(context, logoList, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Positions index Constants.LOGOCAT, the array the adapter displays, so position 0
                // is logo_1.
                onComponentAddedListener.OnLogoAdded(position);
            }

            @Override
            public void onLongItemClick(View view, int position) {
            }
        }));
        return logoList;
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
