/*
 * First tab of the main screen: it wires ten items to screens, each tap recording a click with the
 * ad manager first, loads song descriptions from bundled assets, and shows a banner. The list is
 * rebuilt each time the view is created in onViewCreated and is read by playRandomTiles, which
 * picks one entry at random and passes it to the piano game. Six items open ShipinActivity with
 * the numbers 1 to 6.
 */
package com.draromex.education.activity.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.draromex.education.activity.other.KaojiActivity;
import com.draromex.education.activity.other.PaiActivity;
import com.draromex.education.activity.other.ShipinActivity;
import com.draromex.pianolib.activity.PianoGameActivity;
import com.draromex.pianolib.activity.PianoKeyActivity;
import com.draromex.pianolib.data.PianoTiles;
import com.draromex.utillib.activity.BaseFragment;
import com.shengma.piano2.databinding.MainHomeFragmentBinding;

import ads.AdManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

import util.DimenUtils;

public class HomeFragment extends BaseFragment {

    private MainHomeFragmentBinding binding;
    /**
     * Filled in onViewCreated from the JSON assets, it holds only the entries parsed before any
     * failure, because one exception ends the whole loop.
     */
    private List<PianoTiles> tiles;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = MainHomeFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.itemKaoji.setOnClickListener(this::openKaoji);
        binding.itemPianoGame.setOnClickListener(this::playRandomTiles);
        binding.itemPianoKey.setOnClickListener(this::openPianoKey);
        binding.itemPai.setOnClickListener(this::openPai);
        binding.itemShipin1.setOnClickListener(this::openShipin1);
        binding.itemShipin2.setOnClickListener(this::openShipin2);
        binding.itemShipin3.setOnClickListener(this::openShipin3);
        binding.itemShipin4.setOnClickListener(this::openShipin4);
        binding.itemShipin5.setOnClickListener(this::openShipin5);
        binding.itemShipin6.setOnClickListener(this::openShipin6);

        // Load every bundled song description from the assets folder
        tiles = new ArrayList<>();
        try {
            // list() returns names relative to the folder, so each name is joined back onto the
            // folder path below.
            String[] fileNames = requireContext().getAssets().list("draromex/pianotiles");
            for (String fileName : fileNames) {
                String pianoTilesJson = DimenUtils.readAssetText(requireContext(), "draromex/pianotiles/" + fileName);
                // Each file must be a JSON object with string title and tonality, integer bpm and
                // an array tracks; getString, getInt and getJSONArray throw on a missing key, and
                // that lands in the catch.
                JSONObject object = new JSONObject(pianoTilesJson);
                String title = object.getString("title");
                int bpm = object.getInt("bpm");
                String tonality = object.getString("tonality");
                JSONArray jsonArray = object.getJSONArray("tracks");
                // Copies the JSON array into a plain String array, one element per track, in file
                // order.
                String[] tracks = new String[jsonArray.length()];
                for (int i = 0; i < jsonArray.length(); i++) {
                    tracks[i] = jsonArray.getString(i);
                }
                PianoTiles pianoTiles = new PianoTiles(title, bpm, tonality, tracks);
                tiles.add(pianoTiles);
            }
        } catch (Exception e) {
            // A bad file stops loading at that point, but entries added before it stay in the list
            // and the banner below still loads.
            e.printStackTrace();
        }

        // Uses the activity rather than the fragment's context, and places the banner inside this
        // tab's layoutBanner container.
        AdManager.getInstance().showBanner(requireActivity(), binding.layoutBanner);
    }

    private void openKaoji(View view) {
        AdManager.getInstance().recordClick();

        KaojiActivity.start(requireContext());
    }

    private void playRandomTiles(View view) {
        AdManager.getInstance().recordClick();

        // Picks a random index in the range [0, size); for example, with 5 songs nextInt(5) yields
        // 0 to 4.
        PianoTiles pianoTiles = tiles.get(new Random().nextInt(tiles.size()));
        PianoGameActivity.start(requireContext(), pianoTiles);
    }

    private void openPianoKey(View view) {
        AdManager.getInstance().recordClick();

        PianoKeyActivity.start(requireContext());
    }

    private void openPai(View view) {
        AdManager.getInstance().recordClick();

        PaiActivity.start(requireContext());
    }

    private void openShipin1(View view) {
        AdManager.getInstance().recordClick();

        ShipinActivity.start(requireContext(), 1);
    }

    private void openShipin2(View view) {
        AdManager.getInstance().recordClick();

        ShipinActivity.start(requireContext(), 2);
    }

    private void openShipin3(View view) {
        AdManager.getInstance().recordClick();

        ShipinActivity.start(requireContext(), 3);
    }

    private void openShipin4(View view) {
        AdManager.getInstance().recordClick();

        ShipinActivity.start(requireContext(), 4);
    }

    private void openShipin5(View view) {
        AdManager.getInstance().recordClick();

        ShipinActivity.start(requireContext(), 5);
    }

    private void openShipin6(View view) {
        AdManager.getInstance().recordClick();

        ShipinActivity.start(requireContext(), 6);
    }
}
