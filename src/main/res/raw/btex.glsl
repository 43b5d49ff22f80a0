// Blur pass: also hands the fragment its height (-1..1) to measure the distance from the focus band.
attribute vec2 p;
varying vec2 t;
varying float h;
void main() {
    gl_Position = vec4(p, 0.0, 1.0);
    t = p * 0.5 + 0.5;
    h = p.y;
}
