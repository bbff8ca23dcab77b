/*
 * Caches the child views of one inflated list row so adapters avoid repeated findViewById calls.
 * Each constructor looks up the ids of one family of layouts, and any id missing from the inflated
 * layout leaves its field null, so callers use only the fields their layout provides.
 */
package dictionary;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.welvetra.bangla_dict.R;

public class WordViewHolder {
    TextView titleView;
    TextView descView;
    Button speakerButton, synonymButton, antonymButton, favoriteButton, bmSpeakButton, bmRowMenu, bmEnBnButton;
    View rowView;
    TextView bmWordView;

    TextView bmTitleView;
    TextView bmDescView;
    Button  bmSpeakerButton, bmDeleteButton;
    View bmRowView;


    public WordViewHolder(View row) {
        titleView = (TextView) row.findViewById(R.id.tvTitle);
        descView = (TextView) row.findViewById(R.id.tvDesc);
        speakerButton = (Button) row.findViewById(R.id.speaker);
        synonymButton = (Button) row.findViewById(R.id.synonym);
        antonymButton = (Button) row.findViewById(R.id.antonym);
        // favoriteButton and bmEnBnButton come from different ids; WordListAdapter uses the first
        // and BnToEnListAdapter the second for the same bookmark role.
        favoriteButton = (Button) row.findViewById(R.id.bm_en_bn);

        bmWordView = (TextView) row.findViewById(R.id.tv_bm_word);
        bmSpeakButton = (Button) row.findViewById(R.id.bm_speak);
        bmRowMenu = (Button) row.findViewById(R.id.bm_row_menu);
        bmEnBnButton = (Button) row.findViewById(R.id.bm_bn_en);
        rowView = row;
    }

    /**
     * A holder built with this constructor leaves titleView, descView, rowView and the first group
     * of buttons null, so it cannot serve the two list adapters in this package, which read those
     * fields.
     */
    public WordViewHolder(View rowBn2En,int b2eOrBm) {
        bmTitleView = (TextView) rowBn2En.findViewById(R.id.bm_tv_Title_b2e);
        bmDescView = (TextView) rowBn2En.findViewById(R.id.bm_tv_Desc_b2e);
        bmSpeakerButton = (Button) rowBn2En.findViewById(R.id.bm_speaker_b2e);
        bmDeleteButton = (Button) rowBn2En.findViewById(R.id.bm_b2e_delete);
        bmRowView=rowBn2En;

    }

}
