// Stand-in for the edge setting of PhotoView's attacher (PhotoView 2.x is served only from
// JitPack; the program's build of it takes an enum): in which directions a drag that reaches the
// photo's edge is handed to the parent, such as a pager.
package com.github.chrisbanes.photoview;

public enum AllowParentInterceptOnEdge {
  NONE, HORIZONTAL, VERTICAL, BOTH
}
