/*
 * Feeds a BaseAdapter list with the player rows of one of the two squads held by
 * matchDetails_fragment. The value given to the constructor picks the squad: 1 reads
 * squad_team1_list and 2 reads squad_team2_list. Each row shows the player's name, and either a
 * photo that Picasso loads or the default player drawable when the entry has no info.
 */
package com.belnebex.scores.leagues.free.android.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belnebex.scores.leagues.free.android.Fragments.matchDetails_fragment;
import com.belnebex.scores.leagues.free.android.R;
import com.squareup.picasso.Picasso;

public class squad_adapter extends BaseAdapter {

    Context c;
    matchDetails_fragment obj;
    TextView playerName;
    ImageView imagePlayer;
    int value;

    public squad_adapter(matchDetails_fragment obj, int value) {
        this.c = obj.getActivity();
        this.obj=obj;
        this.value=value;
    }

    @Override
    public int getCount() {
        // Any value other than 1 or 2 gives zero rows, so getView is never asked for a row in that
        // case.
        switch(value)
        {
            case 1:
                return  obj.squad_team1_list.size();
            case 2:
                return  obj.squad_team2_list.size();
                default:
                    return  0;
        }
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        // A new row is inflated on every call. playerName and imagePlayer are overwritten to point
        // into it, so these fields only ever refer to the row built last.
        view = ((LayoutInflater) c.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.item_squad_adapter, null);
        playerName=view.findViewById(R.id.player_name) ;
        imagePlayer=view.findViewById(R.id.image_player);

        switch (value)
        {
            case 1:
                playerName.setText(obj.squad_team1_list.get(i).fullName);
                // hasinfo decides between the remote photo and the placeholder. The placeholder is
                // set as the background, not as the image.
                if(obj.squad_team1_list.get(i).hasinfo)
                {
                    Picasso.get().load(obj.squad_team1_list.get(i).imageURL).into(imagePlayer);
                }
                else
                {
                    imagePlayer.setBackgroundResource(R.drawable.player);
                }
                break;

            case 2:
                // Team 2 entries use their own suffixed fields: fullName2, hasinfo2 and imageURL2.
                playerName.setText(obj.squad_team2_list.get(i).fullName2);
                if(obj.squad_team2_list.get(i).hasinfo2)
                {
                    Picasso.get().load(obj.squad_team2_list.get(i).imageURL2).into(imagePlayer);
                }
                else
                {
                    imagePlayer.setBackgroundResource(R.drawable.player);
                }
                break;
        }
        return view;
    }

}
