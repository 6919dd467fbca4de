// Stand-in for the intro-slide library's activity (agency.tango.materialintroscreen), which no
// registry serves: a pager of the slides added with addSlide, with next and finish buttons. A slide
// whose canMoveFurther() is false keeps the user on it and shows its cantMoveFurtherErrorMessage();
// finish calls the hook onFinish().
package agency.tango.materialintroscreen;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import welnetor.dialer.vault.hide.photos.videos.R;

public class MaterialIntroActivity extends AppCompatActivity {
    private final List<SlideFragment> slides = new ArrayList<>();
    private ViewPager pager;
    private FragmentPagerAdapter adapter;
    private Button nextButton;
    private Button finishButton;
    private int current;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mis_activity);
        pager = (ViewPager) findViewById(R.id.mis_pager);
        nextButton = (Button) findViewById(R.id.mis_next);
        finishButton = (Button) findViewById(R.id.mis_finish);
        adapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return slides.get(position);
            }

            @Override
            public int getCount() {
                return slides.size();
            }
        };
        pager.setAdapter(adapter);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (position > current && !canLeave(current)) {
                    pager.setCurrentItem(current);
                    return;
                }
                current = position;
                showSlide();
            }
        });
        View.OnClickListener onNext = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!canLeave(current)) {
                    return;
                }
                if (current == slides.size() - 1) {
                    onFinish();
                } else {
                    pager.setCurrentItem(current + 1);
                }
            }
        };
        nextButton.setOnClickListener(onNext);
        finishButton.setOnClickListener(onNext);
    }

    /** Adds a slide after the ones already added. */
    public void addSlide(SlideFragment slide) {
        slides.add(slide);
        adapter.notifyDataSetChanged();
        showSlide();
    }

    /** Called when the user finishes the last slide; closes the intro unless overridden. */
    public void onFinish() {
        finish();
    }

    private boolean canLeave(int position) {
        SlideFragment slide = slides.get(position);
        if (slide.canMoveFurther()) {
            return true;
        }
        Toast.makeText(this, slide.cantMoveFurtherErrorMessage(), Toast.LENGTH_SHORT).show();
        return false;
    }

    private void showSlide() {
        SlideFragment slide = slides.get(current);
        boolean last = current == slides.size() - 1;
        pager.setBackgroundColor(ContextCompat.getColor(this, slide.backgroundColor()));
        int buttons = ContextCompat.getColor(this, slide.buttonsColor());
        nextButton.setBackgroundColor(buttons);
        finishButton.setBackgroundColor(buttons);
        nextButton.setVisibility(last ? View.GONE : View.VISIBLE);
        finishButton.setVisibility(last ? View.VISIBLE : View.GONE);
    }
}
