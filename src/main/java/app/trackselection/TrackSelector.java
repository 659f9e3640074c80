/*
 * Base for track selectors: init stores the listener and bandwidth meter, and subclasses implement
 * selectTracks and onSelectionActivated.
 */
package app.trackselection;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.RendererCapabilities;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.util.Assertions;

import com.google.android.exoplayer2.upstream.BandwidthMeter;

public abstract class TrackSelector
{
    /**
     * Declares no methods, so it only types the object passed to init.
     */
    public interface InvalidationListener
    {

    }

    private InvalidationListener listener;
    private BandwidthMeter bandwidthMeter;

    public abstract TrackSelectorResult selectTracks(RendererCapabilities[] rendererCapabilities, TrackGroupArray trackGroups) throws ExoPlaybackException;

    public abstract void onSelectionActivated(Object info);

    protected final BandwidthMeter getBandwidthMeter()
    {
        // Throws if init has not run or was given a null meter, so init must come before any use.
        return Assertions.checkNotNull(this.bandwidthMeter);
    }

    public final void init(InvalidationListener invalidationListener, BandwidthMeter bandwidthMeter)
    {
        this.listener = invalidationListener;
        this.bandwidthMeter = bandwidthMeter;
    }

}
