package app.trackselection;

import com.google.android.exoplayer2.e0_2;
import com.google.android.exoplayer2.i_2;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.util.a_2;

import bandwidth.BandwidthProvider;

/**
 * init must run before getBandwidthMeter; until then bandwidthMeter is null.
 */
public abstract class TrackSelector
{
    public interface InvalidationListener
    {

    }

    private InvalidationListener listener;
    private BandwidthProvider bandwidthMeter;

    public abstract TrackSelectorResult selectTracks(e0_2[] rendererCapabilities, TrackGroupArray trackGroups) throws i_2;

    public abstract void onSelectionActivated(Object info);

    protected final BandwidthProvider getBandwidthMeter()
    {
        return (BandwidthProvider) a_2.e(this.bandwidthMeter);
    }

    /**
     * A second call replaces both the listener and the meter.
     */
    public final void init(InvalidationListener invalidationListener, BandwidthProvider bandwidthMeter)
    {
        this.listener = invalidationListener;
        this.bandwidthMeter = bandwidthMeter;
    }

}
