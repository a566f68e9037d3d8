#extension GL_OES_EGL_image_external : require
precision mediump float;
uniform samplerExternalOES uTexture;
uniform float uFov;
uniform float uHalfFov;
uniform vec2 uCenter;
uniform vec2 uOrigin;
varying vec3 vDirection;
// cylindrical panorama: the azimuth maps to x across the field of view, the height to y
void main() {
    vec3 d = normalize(vDirection);
    float azimuth = atan(d.x, -d.z);
    vec2 uv = uOrigin + uCenter + vec2(0.5 * azimuth / uHalfFov, 0.5 * d.y);
    gl_FragColor = texture2D(uTexture, uv);
}
