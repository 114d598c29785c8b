/*
 * Holds one set of marker options as a runnable task that, when run, sends them all to the native
 * bridge under the marker's native id, unless that marker's duration is positive.
 */
package com.didi.hawaii.mapsdkv2.core.marker;

import com.didi.hawaii.mapsdkv2.view.BaseTask;

class RequestTask extends BaseTask
{
    final Marker.MarkerOptions params;
    final Marker outer;

    RequestTask ( Marker outer , Marker.MarkerOptions params )
    {
        super ();
        this.outer = outer;
        this.params = params;
    }

    @Override
    public void run ()
    {
        // Any duration above zero ends the run before the native update, so these options are not
        // sent.
        if ( outer . duration > 0L )
        {
            return;
        }
        // A missing icon is sent as an empty key, and the type comes from Marker.resolveType using
        // the marker's display type and the options' type.
        outer . nativeBridge . updateMarker ( outer . nativeId , params . lat ,
                params . lng ,
                params . icon != null ? params . icon . getKey () : "" ,
                params . anchorX , params . anchorY , params . offsetX ,
                params . offsetY , params . rotation , params . alpha ,
                params . zIndex , params . priority , params . scaleX , params . scaleY ,
                params . flat , params . stickyFlag , params . clickable , params . collisionEnabled ,
                params . visibleFlag , params . pinned ,
                Marker . resolveType ( outer . displayType , params . getType () ) ,
                params . getLevel () , params . fixed , params . tag );
    }
}
